/*
 * Base for coders that turn an input Bundle into request parameters.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import android.os.Bundle;

public abstract class ApiBase {
    protected String baseUrl;
    protected String method;
    protected String version;

    public abstract Bundle encode(Bundle bundle);
}
