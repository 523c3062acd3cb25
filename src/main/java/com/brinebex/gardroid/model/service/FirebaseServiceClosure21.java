package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.model.pojo.Flower;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class FirebaseServiceClosure21 implements APIListCallback<Flower> {
    final FirebaseService service;
    final List plants;
    final CountDownLatch countDownLatch;

    public FirebaseServiceClosure21(final FirebaseService service, final List plants, final CountDownLatch countDownLatch) {
        this.service = service;
        this.plants = plants;
        this.countDownLatch = countDownLatch;
    }

    /**
     * If an error occurred, count down the latch
     */
    @Override
    public void onError(final Exception e) {
        this.countDownLatch.countDown();
    }

    /**
     * Add the flowers to the list
     * Count down the latch
     */
    @Override
    public void onSuccess(final List<Flower> list) {
        this.plants.addAll(list);
        this.countDownLatch.countDown();
    }
}
