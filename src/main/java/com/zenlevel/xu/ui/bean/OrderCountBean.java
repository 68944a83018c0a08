/*
 * Carries nine int order counters, one named all and eight for individual states, each with a
 * plain getter and setter. No logic links them, and each stays 0 until it is set.
 */
package com.zenlevel.xu.ui.bean;

public class OrderCountBean {

    /**
     * Stored on its own rather than computed, so nothing here keeps it equal to the sum of the
     * other eight counters. For example, setting only wait_pay to 3 leaves all at 0.
     */
    private int all;
    private int wait_pay;
    private int wait_deliver;
    private int wait_receive;
    private int finish;
    private int wait_comment;
    private int finish_comment;
    private int wait_handle;
    /**
     * The last counter, handled the same way as the others. A new state needs its own field plus a
     * getter and setter, because nothing loops over these values.
     */
    private int reject;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_deliver() {
        return wait_deliver;
    }

    public void setWait_deliver(int wait_deliver) {
        this.wait_deliver = wait_deliver;
    }

    public int getWait_receive() {
        return wait_receive;
    }

    public void setWait_receive(int wait_receive) {
        this.wait_receive = wait_receive;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getFinish_comment() {
        return finish_comment;
    }

    public void setFinish_comment(int finish_comment) {
        this.finish_comment = finish_comment;
    }

    public int getWait_handle() {
        return wait_handle;
    }

    public void setWait_handle(int wait_handle) {
        this.wait_handle = wait_handle;
    }

    public int getReject() {
        return reject;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }
}
