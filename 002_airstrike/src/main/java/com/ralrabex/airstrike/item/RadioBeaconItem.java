package com.ralrabex.airstrike.item;

import com.ralrabex.airstrike.client.StrikeSelectScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RadioBeaconItem extends Item {
    private static final double MAX_REACH = 700.0;

    public RadioBeaconItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            return InteractionResultHolder.m_19100_(stack);
        }
        if (level.f_46443_) {
            Vec3 eyePos = player.m_146892_();
            Vec3 lookVec = player.m_20252_(1.0F);
            Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(MAX_REACH));
            HitResult hitResult = level.m_45547_(new ClipContext(eyePos, endPos,
                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            Vec3 target = hitResult.m_6662_() != HitResult.Type.MISS ? hitResult.m_82450_() : endPos;
            Minecraft.m_91087_().m_91152_(new StrikeSelectScreen(target.f_82479_, target.f_82480_, target.f_82481_));
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
