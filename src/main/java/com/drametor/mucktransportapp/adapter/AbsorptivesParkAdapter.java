/*
 * Same site rows as AbsorptiveParkAdapter, with the inherited open-page tap handler removed.
 */
package com.drametor.mucktransportapp.adapter;

/**
 * The disposal site rows of the site picker; the picking screen sets its own row tap.
 */
public class AbsorptivesParkAdapter extends AbsorptiveParkAdapter {
    public AbsorptivesParkAdapter() {
        setOnItemClickListener(null);
    }
}
