package temporal.chrono;

import androidx.activity.s_2;

import temporal.DateTimeAccessor;
import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.StandardField;
import temporal.StandardQueries;
import temporal.UnsupportedFieldException;
import temporal.ValidRange;

/**
 * 一个简单的基类实现{@link DateTimeAccessor}.
 */
public abstract class TemporalAccessorBase implements DateTimeAccessor {

    //-----------------------------------------------------------------------
    /**
     * Gets the value of the specified field as an int.
     * <p>
     * The value is checked against the range returned by {@link #range(DateTimeField)}.
     *
     * @param field 要获得的字段，不能为null
     * @return the value for the field, within the valid range of values
     */
    @Override
    public int get(DateTimeField field) {
        // range(field) is evaluated before getLong, so an unsupported standard field fails in
        // range() before its value is read.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    /**
     * Gets the range of valid values for the specified field.
     * <p>
     * If the field is a {@link StandardField} that is not supported, an exception will be thrown.
     *
     * @param field 要查询的字段，不能为null
     * @return the range of valid values for the field, not null
     */
    @Override
    public ValidRange range(DateTimeField field) {
        // Standard fields get their fixed range only after isSupported allows them; other fields
        // refine their range from this object.
        if (field instanceof StandardField) {
            if (isSupported(field) == false) {
                throw new UnsupportedFieldException(s_2.c("Unsupported field: ", field));
            }
            return field.range();
        }
        return field.rangeRefinedBy(this);
    }

    //-----------------------------------------------------------------------
    @Override
    public <R> R query(DateTimeQuery<R> query) {
        // These three queries always return null here; a subclass that knows a zone, chronology or
        // precision must override query.
        if (query == StandardQueries.ZONE_ID || query == StandardQueries.CHRONOLOGY || query == StandardQueries.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }

}
