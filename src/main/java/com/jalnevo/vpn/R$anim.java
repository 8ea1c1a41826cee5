package com.jalnevo.vpn;

/** anim resources. */
public final class R$anim {
}
