// Stands in for the chat SDK's query predicate (com.calroto.sdk.query.Predicate): property,
// operator, value.
package com.calroto.sdk.query;

public class Predicate {
    public enum Operator { EQUAL_TO, GREATER_THAN }

    private final Enum<?> property;
    private final Operator operator;
    private final Object value;

    public Predicate(Enum<?> property, Operator operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean matches(Queryable object) {
        Object actual = object.getPropertyValue(property);
        switch (operator) {
            case EQUAL_TO:
                return actual == null ? value == null : actual.equals(value);
            case GREATER_THAN:
                if (actual instanceof Number && value instanceof Number) {
                    return ((Number) actual).doubleValue() > ((Number) value).doubleValue();
                }
                return actual instanceof Comparable && value != null && ((Comparable) actual).compareTo(value) > 0;
            default:
                return false;
        }
    }
}
