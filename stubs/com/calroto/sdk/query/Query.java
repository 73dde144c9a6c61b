// Stands in for the chat SDK's query (com.calroto.sdk.query.Query): a class of objects and an
// optional predicate; LayerClient runs it on its store.
package com.calroto.sdk.query;

public class Query<T extends Queryable> {
    public enum ResultType { OBJECTS }

    private final Class<T> queryClass;
    private final Predicate predicate;

    private Query(Class<T> queryClass, Predicate predicate) {
        this.queryClass = queryClass;
        this.predicate = predicate;
    }

    public static <T extends Queryable> Builder<T> builder(Class<T> queryClass) {
        return new Builder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public boolean matches(Queryable object) {
        return queryClass.isInstance(object) && (predicate == null || predicate.matches(object));
    }

    public static class Builder<T extends Queryable> {
        private final Class<T> queryClass;
        private Predicate predicate;

        Builder(Class<T> queryClass) {
            this.queryClass = queryClass;
        }

        public Builder<T> predicate(Predicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Query<T> build() {
            return new Query<>(queryClass, predicate);
        }
    }
}
