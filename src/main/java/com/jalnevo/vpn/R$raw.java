package com.jalnevo.vpn;

/** raw resources. */
public final class R$raw {
}
