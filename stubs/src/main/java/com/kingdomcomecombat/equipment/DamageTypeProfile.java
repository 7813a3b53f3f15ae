// Stand-in for Kingdom Come Combat's DamageTypeProfile: thrust, strike and slash shares of a hit.
package com.kingdomcomecombat.equipment;

public record DamageTypeProfile(double thrust, double strike, double slash) {

    public double total() {
        return thrust + strike + slash;
    }

    public DamageTypeProfile multiply(DamageTypeProfile other) {
        return new DamageTypeProfile(thrust * other.thrust, strike * other.strike, slash * other.slash);
    }
}
