package com.jalnevo.vpn;

/** xml resources. */
public final class R$xml {
}
