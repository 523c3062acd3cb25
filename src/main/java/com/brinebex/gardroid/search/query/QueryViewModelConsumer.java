/*
 * Adapts one RxJava Consumer class to the three callbacks of a plant search, chosen by action
 * code: 0 posts loading when subscribed, 1 posts the result list, and any other value posts the
 * error.
 */
package com.brinebex.gardroid.search.query;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class QueryViewModelConsumer implements Consumer {
    public final int action;
    public final QueryViewModel model;

    public QueryViewModelConsumer(QueryViewModel queryViewModel, int action) {
        this.action = action;
        this.model = queryViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // The cast follows the action, so action 0 must receive a Disposable, 1 a List and any
        // other a Throwable; a mismatched type throws ClassCastException.
        switch (this.action) {
            case 0:
                QueryViewModel.postLoading(this.model, (Disposable) obj);
                return;
            case 1:
                QueryViewModel.postSuccess(this.model, (List) obj);
                return;
            default:
                QueryViewModel.postError(this.model, (Throwable) obj);
                return;
        }
    }
}
