/*
 * Waits two seconds, then posts the registration request through RegistAct.sendRequest; an
 * interrupt during the wait skips the post.
 */
package com.nd.commplatform.account2;

class RegistDelayThread extends Thread {
    final RegistAct registAct;

    RegistDelayThread(RegistAct ra) {
        registAct = ra;
    }

    @Override
    public void run() {
        super.run();

        try {
            sleep(2000L);
            registAct.sendRequest();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
