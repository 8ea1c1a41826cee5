package com.jalnevo.vpn;

/** menu resources. */
public final class R$menu {
}
