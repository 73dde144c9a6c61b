/*
 * Adapts the JSON:API converter factory so Retrofit service methods can send and receive plain
 * model objects instead of JSONAPIDocument wrappers. For any requested type other than the raw
 * JSONAPIDocument class, the factory turns the type into JsonApiType, a synthetic
 * JSONAPIDocument<type>, and asks the parent factory for a document converter. It then wraps that
 * converter: responses are unwrapped to the document's data, and outgoing values are put in a new
 * document before serialising. Requests for JSONAPIDocument itself go straight to the parent.
 */
package io.vina.shared;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;
import com.github.jasminb.jsonapi.retrofit.JSONAPIDocumentResponseBodyConverter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

public class JsonApiConverterFactoryWrapped extends JSONAPIConverterFactory {
    public JsonApiConverterFactoryWrapped(ResourceConverter converter) {
        super(converter);
    }

    public JsonApiConverterFactoryWrapped(ResourceConverter documentResponseConverter,
                                          ResourceConverter errorResponseConverter) {
        super(documentResponseConverter, errorResponseConverter);
    }

    public JsonApiConverterFactoryWrapped(ObjectMapper baseObjectMapper, Class<?>... classes) {
        super(baseObjectMapper, classes);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Example: a method returning User is looked up as JSONAPIDocument<User>; the parent
        // builds the document converter, and the wrapper hands back only the User.
        if (!type.equals(JSONAPIDocument.class)) {
            final Converter<ResponseBody, ?> converter;
            final JsonApiType apiType = new JsonApiType(type);
            Converter<ResponseBody, JSONAPIDocument<Object>> wrapped =
                    (JSONAPIDocumentResponseBodyConverter<Object>)
                            super.responseBodyConverter(apiType, annotations, retrofit);
            // A null from the parent is passed on as null, which tells Retrofit this factory
            // cannot handle the type so it moves on to the next registered converter factory.
            converter = wrapped != null ? new ResponseBodyConverter<Object>(wrapped) : null;
            return converter;
        } else {
            return super.responseBodyConverter(type, annotations, retrofit);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (!type.equals(JSONAPIDocument.class)) {
            final JsonApiType apiType = new JsonApiType(type);
            final Converter<?, RequestBody> original =
                    super.requestBodyConverter(apiType, parameterAnnotations,
                            methodAnnotations, retrofit);
            // The parent's converter expects a document, so it is cast to that input type and the
            // wrapper below builds a document around each outgoing value.
            return new RequestBodyConverter<Object>(
                    (Converter<JSONAPIDocument<Object>, RequestBody>) original);
        }
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private static class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Converter<ResponseBody, JSONAPIDocument<T>> mOriginal;

        ResponseBodyConverter(Converter<ResponseBody, JSONAPIDocument<T>> original) {
            mOriginal = original;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // A missing delegate or an empty document yields null rather than an exception.
            JSONAPIDocument<T> wrapped = mOriginal != null ? mOriginal.convert(value) : null;
            T data = wrapped != null ? wrapped.get() : null;
            // The body is closed here once decoding is done; a failure to close is only logged at
            // debug level and does not change the returned data.
            try {
                value.close();
            } catch (Exception e) {
                Timber.d(e);
            }
            return data;
        }
    }

    private static class RequestBodyConverter<T> implements Converter<T, RequestBody> {

        private final Converter<JSONAPIDocument<T>, RequestBody> mOriginal;

        private RequestBodyConverter(Converter<JSONAPIDocument<T>, RequestBody> original) {
            mOriginal = original;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Each call builds a fresh document holding only the value as its primary data.
            JSONAPIDocument<T> wrapped = new JSONAPIDocument<T>(value);
            return mOriginal.convert(wrapped);
        }
    }

    /**
     * Minimal ParameterizedType describing JSONAPIDocument<T> with a single type argument, so the
     * parent factory sees the document type it expects even though no such generic type appears in
     * the service method.
     */
    private static class JsonApiType implements ParameterizedType {
        private final Type[] mType;

        JsonApiType(Type type) {
            mType = new Type[] { type };
        }

        @Override
        public Type[] getActualTypeArguments() {
            return mType;
        }

        @Override
        public Type getRawType() {
            return JSONAPIDocument.class;
        }

        @Override
        public Type getOwnerType() {
            // Null means no enclosing type is reported.
            return null;
        }
    }
}
