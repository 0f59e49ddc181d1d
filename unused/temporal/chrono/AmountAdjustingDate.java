/*
 * Gives adjustable dates a shared minus built on plus. The negated amount is added in one step, or
 * in two steps when the amount cannot be negated.
 */
package temporal.chrono;

import temporal.AdjustableDateTime;
import temporal.StandardUnit;

/**
 * 基类，通过加上相反的数量来实现减法。
 */
public abstract class AmountAdjustingDate
        extends TemporalAccessorBase
        implements AdjustableDateTime
{

    @Override
    public AdjustableDateTime minus(long amountToSubtract, StandardUnit unit) {
        // Long.MIN_VALUE 无法取反，因此分两步相加
        return (amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToSubtract, unit));
    }

}
