package com.jalnevo.vpn;

/** string resources. */
public final class R$string {
}
