/*
 * Radio beacon item whose use on the client casts a ray up to 700 blocks from the player's eyes
 * and opens the strike selection screen at the point it hits. The server side only returns a
 * result, so using the item does not start a strike by itself.
 */
package com.ralrabex.airstrike.item;

import com.ralrabex.airstrike.client.ClientHooks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class RadioBeaconItem extends Item {
    private static final double MAX_REACH = 700.0;

    public RadioBeaconItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // While the beacon is cooling down, use returns early on both sides and no screen opens.
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (level.f_46443_) {
            Vec3 eye = player.m_146892_();
            Vec3 look = player.m_20252_(1.0F);
            Vec3 far = eye.m_82549_(look.m_82490_(MAX_REACH));
            HitResult hit = level.m_45547_(new ClipContext(eye, far,
                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            // A miss still yields a target: the far end of the ray. For example, a player looking
            // at open sky gets a point 700 blocks along the look direction.
            Vec3 target = hit.m_6662_() != HitResult.Type.MISS ? hit.m_82450_() : far;
            // DistExecutor keeps ClientHooks, and with it the client-only screen, from being
            // reached on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientHooks.openStrikeScreen(target.f_82479_, target.f_82480_, target.f_82481_));
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
