package com.velvovik.mediation;

import app.core.UnitKind;

/** A unit that tells the kind of its ad unit id. */
public interface AdUnitInfo {

    UnitKind getKind();
}
