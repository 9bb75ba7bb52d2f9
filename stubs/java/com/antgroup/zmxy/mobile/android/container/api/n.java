package com.antgroup.zmxy.mobile.android.container.api;

/**
 * Stand-in for the authorisation container: hears the page's life and errors; a(o) when the
 * page is ready to load.
 */
public interface n {

    void a(o ctx);

    void b(o ctx);

    void a(s err);

    void b(s err);
}
