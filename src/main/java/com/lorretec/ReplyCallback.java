package com.lorretec;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Whichever callback fires stores the reply text for that action and then releases the latch, so a
 * waiting thread can tell cancel, confirm and dismiss apart.
 */
public final class ReplyCallback implements DialogActionListener {
    public final CountDownLatch latch;
    public final AtomicReference result;

    public ReplyCallback(CountDownLatch countDownLatch, AtomicReference atomicReference) {
        this.latch = countDownLatch;
        this.result = atomicReference;
    }

    @Override
    public final void cancel() {
        this.result.set("对方已经收到消息，但是直接忽视了");
        this.latch.countDown();
    }

    @Override
    public final void onConfirm() {
        this.result.set("对方已经收到消息，点击了好的");
        this.latch.countDown();
    }

    @Override
    public final void onDismiss() {
        this.result.set("对方已经收到消息，但是点击了取消");
        this.latch.countDown();
    }
}
