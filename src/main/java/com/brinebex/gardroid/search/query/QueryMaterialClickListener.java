/*
 * Routes a view click to one of three static handlers on QueryMaterialActivity, chosen by the
 * action code fixed at construction, so one listener class can serve several views.
 */
package com.brinebex.gardroid.search.query;

import android.view.View;

public final class QueryMaterialClickListener implements View.OnClickListener {
    public final int action;
    public final QueryMaterialActivity activity;

    public QueryMaterialClickListener(QueryMaterialActivity queryMaterialActivity, int action) {
        this.action = action;
        this.activity = queryMaterialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 and 1 pick the first and second handlers; any other value, negatives included,
        // falls through to handleOtherClick.
        switch (this.action) {
            case 0:
                QueryMaterialActivity.handleFirstClick(this.activity, view);
                return;
            case 1:
                QueryMaterialActivity.handleSecondClick(this.activity, view);
                return;
            default:
                QueryMaterialActivity.handleOtherClick(this.activity, view);
                return;
        }
    }
}
