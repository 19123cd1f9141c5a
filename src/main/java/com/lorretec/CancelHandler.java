/*
 * Adapts a cancellation handle to CancelHandlerBase. Kind 0 treats the handle as a DisposeHandle
 * and disposes it. Any other kind treats it as a ThrowableCallback and passes it the cause. invoke
 * sends its argument through handle and returns UnitResult.INSTANCE.
 */
package com.lorretec;

public final class CancelHandler extends CancelHandlerBase {
    public final int kind;
    public final Object handle;

    public CancelHandler(Object handle, int kind) {
        super();
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void handle(Throwable cause) {
        // The kind given at construction decides the cast, so a handle that is not of the type
        // that kind expects throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ((DisposeHandle) this.handle).dispose();
                return;
            default:
                ((ThrowableCallback) this.handle).invoke(cause);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Throwable or null, or the cast throws.
        handle((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + ((DisposeHandle) this.handle) + "]";
            default:
                // Shows the callback's simple class name and this handler's identity hash, for
                // example InvokeOnCancel[Foo@1b2c3d].
                StringBuilder sb = new StringBuilder("InvokeOnCancel[");
                sb.append(((ThrowableCallback) this.handle).getClass().getSimpleName());
                sb.append('@');
                sb.append(CommonUtils.identityHexString(this));
                sb.append(']');
                return sb.toString();
        }
    }
}
