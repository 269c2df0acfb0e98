/*
 * Validates login information asynchronously, returning an RxJava Single that emits one
 * ValidationResult or fails.
 */
package com.garrinia.vpcore.validation;

import com.garrinia.vpcore.validation.model.UserLoginInformation;
import com.garrinia.vpcore.validation.model.ValidationResult;

public interface ValidationStrategy {

    io.reactivex.Single<ValidationResult> validate(UserLoginInformation userLoginInformation);

}
