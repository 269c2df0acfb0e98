/*
 * Turns a possibly null member into MemberInfo with its first name, substituting an empty string
 * when member or name is null.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import com.garrinia.model.Member;

import com.dornero.features.returns.returnsrevamp.domain.model.MemberInfo;

public final class MemberMapper {
    public final MemberInfo map(Member data) {
        String string = data == null ? null : data.firstName;
        if (string == null) {
            string = "";
        }
        return new MemberInfo(string);
    }
}
