/*
 * Declares one method that receives a CyteDorActivity to inject into.
 */
package cytedor;

import com.garvolin.ppiwallet.activity_upi_ready.CyteDorActivity;

public interface CyteDorActivityInjector {
    void injectCyteDorActivity(CyteDorActivity cyteDorActivity);
}
