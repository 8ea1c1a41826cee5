package com.jalnevo.vpn;

/** color resources. */
public final class R$color {
}
