package com.jalnevo.vpn;

/** layout resources. */
public final class R$layout {
}
