/*
 * Abstract base over o1_2 that fulfils l0_2's i by forwarding its delay, block and context
 * unchanged to l0_2.a_2.a.
 */
package x9;

import g9.f_2;

import w9.l0_2;
import w9.o1_2;
import w9.q0_2;

public abstract class b_2 extends o1_2 implements l0_2 {
   // Constructor taking a default-constructor marker.
   public b_2(u.b_2 marker) {
   }

   public b_2() {
   }

   @Override
   public q0_2 i(long timeMillis, Runnable block, f_2 context) {
      return l0_2.a_2.a(timeMillis, block, context);
   }
}
