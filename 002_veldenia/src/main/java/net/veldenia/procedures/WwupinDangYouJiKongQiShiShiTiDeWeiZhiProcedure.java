/*
 * Moves a player's zhenyuan, jingli, hunpo and qiyun values down by 5 when sneaking or up by 5
 * otherwise, then reports three of them in chat, adds 10 to seven liupai_ values and prints a
 * success rate built from the updated state. Every read and write goes through
 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES), and each write is followed by
 * markSyncDirty on the same object. Chat output is limited to a Player on the server side, while
 * the value changes run for any non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class WwupinDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Sneaking drains the four resources by 5, otherwise they are raised by 5
        if (entity.isShiftKeyDown()) {
            {
                // Each block fetches the attachment again and reads the old value through a second
                // getData call. The arithmetic is plain double with no clamp, so a value can drop
                // below zero or pass its zuida_ maximum.
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.qiyun = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun - 5.0;
                _vars.markSyncDirty();
            }
        }
        // This tests the same sneak state again instead of using else. Nothing between the two
        // tests changes that state, so only one of the two branches runs per call.
        if (!entity.isShiftKeyDown()) {
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan + 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.qiyun = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun + 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + 5.0;
                _vars.markSyncDirty();
            }
            {
                var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo + 5.0;
                _vars.markSyncDirty();
            }
        }
        // Scales zhenyuan so its maximum reads as 10: zhenyuan 50 with zuida_zhenyuan 100 prints
        // zhenyuan5.0, with no space after the label. A zero maximum makes the double division
        // give Infinity, or NaN when the value is also zero.
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal(
                            "zhenyuan" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan * 10.0 / (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan),
                    false);
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("jingli" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli * 10.0 / (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_jingli),
                    false);
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("hunpo" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo * 10.0 / (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo),
                    false);
        // This runs before the +10 below, so the figure shown is liupai_liandao as it stood before
        // this call's increment.
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("111" + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao), false);
        {
            // Each of the seven liupai_ values gains 10 on every call, whatever the sneak state.
            // Unlike the chat lines, these writes are not limited to the server side.
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_yandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_daodao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_bingxuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao + 10.0;
            _vars.markSyncDirty();
        }
        {
            var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 10.0;
            _vars.markSyncDirty();
        }
        // The rate is 1 - 0.1*zhuanshu - 0.1*zhuanshu² + 0.001*renqi + 0.0001*zuida_zhenyuan +
        // 0.01*qiyun, using qiyun after this call's ±5. For zhuanshu 2, renqi 100, zuida_zhenyuan
        // 1000 and qiyun 10 that is 1 - 0.2 - 0.4 + 0.1 + 0.1 + 0.1 = 0.7. Nothing clamps it, so
        // it can fall below 0 or exceed 1.
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("成功率" + (1 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1
                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renqi * 0.001
                    - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 0.1
                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan * 0.0001
                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01)),
                    false);
    }
}
