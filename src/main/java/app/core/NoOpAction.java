package app.core;

public final class NoOpAction extends dh.i_2 implements ch.a_2 {
    /**
     * Shared instance used when no dismiss action is supplied. c() only returns qg.m_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object c() {
        return qg.m_2.a;
    }

    public NoOpAction(int i) {
        super(i);
    }
}
