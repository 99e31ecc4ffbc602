/*
 * Runnable that later delivers a stored acknowledge result, passing its response and data to the
 * owner's listener.
 */
package app.billing2;

public final class CallbackRunnable
        implements Runnable {

    public final AcknowledgeOwner owner;
    public final AcknowledgeResult result;

    public CallbackRunnable(AcknowledgeOwner owner, AcknowledgeResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.listener.onAcknowledged(result.response, result.data);
    }

}
