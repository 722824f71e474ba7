/*
 * ObjectEncoder that casts the context argument and hands both values to a static
 * JsonDataEncoderBuilder method, which does the actual encoding.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class alpha_2 implements ObjectEncoder {
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.beta(obj, (ObjectEncoderContext) obj2);
    }
}
