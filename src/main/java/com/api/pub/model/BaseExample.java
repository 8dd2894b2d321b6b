/*
 * Builds the filter state for generated query examples: a list of criteria groups joined by OR,
 * each group a list of conditions joined by AND, plus the distinct flag and an order clause.
 * Subclasses supply createCriteriaInternal to make their own Criteria type. That type's and
 * methods call addCriterion to append a column condition with its value to the group.
 */
package com.api.pub.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What every *Example shares: distinct, orderByClause and criteria that are OR-ed together, each
 * a list of AND-ed conditions.
 */
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria> {
    protected String orderByClause;

    protected boolean distinct;

    protected List<C> oredCriteria = new ArrayList<C>();

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Always appends, so each call opens a new OR branch. For example, createCriteria followed by
     * or gives two groups.
     */
    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    /**
     * The first criteria made is also added to the OR-ed list.
     */
    public C createCriteria() {
        // Calls made after the list already holds a group return a criteria that is not added to
        // oredCriteria. For example, two createCriteria calls leave only one group in the list.
        C criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C createCriteriaInternal();

    public abstract static class GeneratedCriteria {
        protected List<Criterion> criteria = new ArrayList<Criterion>();

        public boolean isValid() {
            return criteria.size() > 0;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        protected void addCriterion(String condition, Object value, String property) {
            // Rejects null so that no condition is kept without a value. The property name is used
            // only in the message.
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }
    }

    public static class Criterion {
        private final String condition;

        private final Object value;

        protected Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }
    }
}
