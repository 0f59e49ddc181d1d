/*
 * Serves era values that expose ERA as their only standard field, reading its value from the
 * IndexedEra value field. Every instance is cast to IndexedEra, so a subclass that is not one
 * fails with ClassCastException. Other fields are routed through range and getLong, and
 * non-standard fields answer for themselves.
 */
package temporal.chrono;

import androidx.activity.s_2;

import chrono.CalendarEra;
import chrono.IndexedEra;

import temporal.AdjustableDateTime;
import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.StandardField;
import temporal.StandardQueries;
import temporal.StandardUnit;
import temporal.UnsupportedFieldException;

/**
 * 纪元的基类，唯一支持的标准字段是{@link StandardField#ERA}。
 */
public abstract class EraBasedDate
        extends TemporalAccessorBase
        implements CalendarEra
{

    //-----------------------------------------------------------------------
    /**
     * 将此纪元的值写入给定的时间对象。
     *
     * @param temporal 要调整的对象
     * @return 调整后的对象
     */
    @Override
    public final AdjustableDateTime adjustInto(AdjustableDateTime temporal) {
        // Copies this era's number into the target through with(value, ERA); the target decides
        // whether that value is valid.
        return temporal.with(((IndexedEra) this).value, StandardField.ERA);
    }

    //-----------------------------------------------------------------------
    @Override
    public final int get(DateTimeField field) {
        if (field == StandardField.ERA) {
            return ((IndexedEra) this).value;
        }
        // range is evaluated first, so an unsupported standard field throws
        // UnsupportedFieldException there before getLong runs.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public final long getLong(DateTimeField field) {
        if (field == StandardField.ERA) {
            return ((IndexedEra) this).value;
        } else if (field instanceof StandardField) {
            // Any standard field other than ERA is rejected here. A non-standard field instead
            // reads its value through getFrom.
            throw new UnsupportedFieldException(s_2.c("Unsupported field: ", field));
        }
        return field.getFrom(this);
    }

    /**
     * 检查是否支持该字段。
     * <p>
     * 对于{@link StandardField}，只支持{@link StandardField#ERA}；
     * 其他字段由字段自身以此对象为参数判断，null 返回false。
     */
    @Override
    public final boolean isSupported(DateTimeField field) {
        if (field instanceof StandardField) {
            return field == StandardField.ERA;
        }
        return field != null && field.isSupportedBy(this);
    }

    //-----------------------------------------------------------------------
    @Override
    public final <R> R query(DateTimeQuery<R> query) {
        if (query == StandardQueries.PRECISION) {
            return (R) StandardUnit.ERAS;
        }
        // Precision is ERAS; chronology, zone, offset and local date or time queries return null,
        // and any other query runs its own queryFrom.
        return (query == StandardQueries.CHRONOLOGY || query == StandardQueries.ZONE ||
                query == StandardQueries.ZONE_ID || query == StandardQueries.OFFSET ||
                query == StandardQueries.LOCAL_DATE || query == StandardQueries.LOCAL_TIME ? null : query.queryFrom(this));
    }

}
