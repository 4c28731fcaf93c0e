/*
 * Interface with one method, inject, that receives a ValidateActivity instance.
 */
package app.validate;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

public interface ValidateInjector {

    void inject(ValidateActivity validateActivity);
}
