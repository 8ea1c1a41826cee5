/*
 * Defines a mediation adapter that cannot initialize. The constructor sets state 52 and stores the
 * given error message, and initMain always throws an AdapterException. The version and
 * verification getters return a fixed marker string, and prepareSettings only checks that its
 * argument is not null.
 */
package com.velvovik.internal.impl;

import app.core.AdapterException;
import app.core.Preconditions;

import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationAdapter;

public final class InvalidAdapter extends MediationAdapter {

    public InvalidAdapter(String name, String errorMessage) {
        super(name);
        setState(52);
        setErrorMessage(errorMessage);
    }

    @Override
    public final void initMain() {
        throw new AdapterException("Invalid");
    }

    @Override
    public final void prepareSettings(AdapterInfo info) {
        Preconditions.checkNotNullParameter(info, "info");
    }

    @Override
    public final String getAdapterVersion() {
        return "Invalid";
    }

    @Override
    public final String getRequiredVersion() {
        return "";
    }

    @Override
    public final String getVersionAndVerify() {
        return "Invalid";
    }

    @Override
    public final String getVerifyError() {
        return "Invalid";
    }
}
