/*
 * No-op zero-argument Kotlin function whose shared instance serves as the default cancel-button
 * action; invoking it only returns Unit.
 */
package app.vpn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCancelAction extends Lambda implements Function0 {
   public static final DefaultCancelAction instance = new DefaultCancelAction();

   public DefaultCancelAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
