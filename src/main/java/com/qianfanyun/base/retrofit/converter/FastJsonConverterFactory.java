/*
 * Plugs fastjson into Retrofit. Retrofit asks the factory for a converter per call, and the
 * converter keeps the declared return type, so the reply body is parsed straight into that type.
 * Request bodies go the other way and are serialized to JSON bytes. Both methods always return a
 * converter and never null, so Retrofit never consults a converter factory registered after this
 * one.
 */
package com.qianfanyun.base.retrofit.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads reply bodies and writes @Body parameters with fastjson, using the
 * full generic type of the call (for example BaseEntity&lt;List&lt;UserEntity&gt;&gt;). A String reply
 * is handed over as the raw text.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * The content type stamped on every request body this factory writes.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>();
    }

    static final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Type type;

        ResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T convert(ResponseBody value) throws IOException {
            try {
                // A String target gets the raw body text unparsed, so a call declared as
                // Call<String> sees the reply exactly as it was sent.
                if (type == String.class) {
                    return (T) value.string();
                }
                // Passing the Type rather than a Class keeps the generic arguments that fastjson
                // needs to build the nested element types.
                return JSON.parseObject(value.string(), type);
            } finally {
                // Closing in finally releases the body even when parsing throws; the exception
                // then reaches Retrofit as the call's failure.
                value.close();
            }
        }
    }

    static final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        @Override
        public RequestBody convert(T value) {
            // DisableCircularReferenceDetect writes an object that appears twice in full each
            // time, instead of as a fastjson $ref reference.
            return RequestBody.create(JSON.toJSONBytes(value, SerializerFeature.DisableCircularReferenceDetect), MEDIA_TYPE);
        }
    }
}
