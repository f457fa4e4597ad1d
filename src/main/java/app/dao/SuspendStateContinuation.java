/*
 * Holds a result and a label for the owning ApiService. l stores its argument, sets label's top
 * bit, then calls the owner's load with two nulls and this object, returning load's value.
 */
package app.dao;

import ug.e_2;

import wg.c_2;

public final class SuspendStateContinuation extends c_2 {
    public ApiService savedService;
    public String savedText;
    public Object result;
    public int label;
    public final ApiService owner;

    public SuspendStateContinuation(ApiService owner, e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        Object outcome;
        ApiService service = this.owner;
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        outcome = service.load(null, null, this);
        return outcome;
    }
}
