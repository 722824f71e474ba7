/*
 * ValueEncoder that forwards to one of two static JsonDataEncoderBuilder methods chosen by index.
 * Index 0 treats the value as a String, and any other index treats it as a Boolean.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class beta_2 implements ValueEncoder {
    public final int alpha;

    public beta_2(int i) {
        this.alpha = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException if the value's type does not match the chosen index.
        switch (this.alpha) {
            case 0:
                JsonDataEncoderBuilder.gamma((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.alpha((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
