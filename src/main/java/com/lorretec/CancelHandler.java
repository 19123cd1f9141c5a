package com.lorretec;

/**
 * Kind 0 treats handle as a DisposeHandle and disposes it, ignoring the cause. Any other kind
 * passes the cause to a ThrowableCallback. A mismatched handle type throws ClassCastException.
 */
public final class CancelHandler extends CancelHandlerBase {
    public final int kind;
    public final Object handle;

    public CancelHandler(Object obj, int i) {
        super();
        this.kind = i;
        this.handle = obj;
    }

    @Override
    public final void handle(Throwable th) {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                ((DisposeHandle) obj).dispose();
                return;
            default:
                ((ThrowableCallback) obj).invoke(th);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                return "DisposeOnCancel[" + ((DisposeHandle) obj) + "]";
            default:
                StringBuilder sb = new StringBuilder("InvokeOnCancel[");
                sb.append(((ThrowableCallback) obj).getClass().getSimpleName());
                sb.append('@');
                sb.append(CommonUtils.identityHexString(this));
                sb.append(']');
                return sb.toString();
        }
    }
}
