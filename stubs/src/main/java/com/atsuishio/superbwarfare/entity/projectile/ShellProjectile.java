// Stand-in for what Superb Warfare's shells share: a type, damage and blast, printed with the shell.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class ShellProjectile<T extends Enum<T>> extends Projectile {
    private T type;
    private float damage;
    private float explosionDamage;
    private float explosionRadius;

    protected ShellProjectile(EntityType<? extends ShellProjectile<T>> type, Level level) {
        super(type, level);
    }

    public void setType(T type) {
        this.type = type;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setExplosionDamage(float explosionDamage) {
        this.explosionDamage = explosionDamage;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(", %s, damage %.0f, blast %.0f in %.0f", type, damage,
                explosionDamage, explosionRadius);
    }
}
