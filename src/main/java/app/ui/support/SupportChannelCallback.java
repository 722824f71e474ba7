/*
 * Binds a selection handler to one support channel, so a click target can report that channel
 * without taking arguments. Every variant forwards the same captured channel to onSelect and then
 * returns Unit, so the handler's own return value is not used.
 */
package app.ui.support;

import com.privolia.app.models.SupportChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupportChannelCallback implements Function0 {
    public final int variant;
    public final Function1<? super SupportChannel, Unit> $onSelect;
    public final SupportChannel $channel;

    public SupportChannelCallback(Function1<? super SupportChannel, Unit> onSelect, SupportChannel channel, int variant) {
        this.variant = variant;
        this.$onSelect = onSelect;
        this.$channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onSelect.invoke(this.$channel);
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke(this.$channel);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$channel);
                return Unit.INSTANCE;
        }
    }
}
