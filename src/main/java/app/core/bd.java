package app.core;

import cfd.trafanet.vpn.data.api.SupportAttachment;
import cfd.trafanet.vpn.data.api.Tariff;

import java.util.List;

/**
 * Clicks on a captured pair, by kind: 11 opens an attachment (the bubble's callback), 12 removes a
 * pending attachment from the support view model, 5 chooses a tariff type (its cheapest tariff),
 * 6 chooses a tariff.
 */
public final class bd implements Hv {
    public final Object first;
    public final int kind;
    public final Object second;

    public bd(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                ((Jv) first).invoke(second);
                break;
            case 12:
                ((SupportViewModel) second).removeAttachment((SupportAttachment) first);
                break;
            case 5: {
                Tariff cheapest = null;
                for (Tariff tariff : (List<Tariff>) second) {
                    if (cheapest == null || tariff.getCost() < cheapest.getCost()) {
                        cheapest = tariff;
                    }
                }
                if (cheapest != null) {
                    ((PaymentViewModel) first).setTariff(cheapest);
                }
                break;
            }
            default:
                ((PaymentViewModel) first).setTariff((Tariff) second);
                break;
        }
        return Unit2.INSTANCE;
    }
}
