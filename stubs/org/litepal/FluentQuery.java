/*
 * Stand-in for LitePal's FluentQuery (org.litepal:core): the result of LitePal.where(...),
 * with only find(Class) (see LitePal in this folder).
 */
package org.litepal;

import java.util.List;

public class FluentQuery {
    final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, LitePal.clause(conditions), LitePal.args(conditions), "id");
    }
}
