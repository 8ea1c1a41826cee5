package com.jalnevo.vpn;

/** font resources. */
public final class R$font {
}
