/*
 * Advances the LianGu progress on a player each time execute is called. Once progress reaches 100
 * and the open menu holds matching items, it rolls a chance to finish. While the LianGu flag in
 * the entity's PLAYER_VARIABLES is set, each call adds progress, plays the "liangu" animation,
 * applies heavy slowness and emits particles chosen by zhuanshu. The outcome is applied one tick
 * later through VeldeniaMod.queueServerWork. On a pass, slot 0's item picks NiLian_sl before
 * NiLian3Procedure.execute runs; on a miss, hunpo drops and the entity is hurt. Each resolved
 * outcome clears progress and the LianGu flag, and empties slot 1 unless it carries
 * lian_gu_shi_bao_liu.
 */
package net.veldenia.procedures;

import java.util.Locale;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class NiLianGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	/**
	 * Holds no state of its own. Every value lives in the entity's PLAYER_VARIABLES attachment and
	 * is fetched again by getData at each use, so the queued tasks see values as they are when
	 * they run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Everything below is gated on LianGu. The outcome tasks set it to false, which stops
		// progress from growing on later calls until the flag is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// Progress grows by 0.2 plus 0.5 per amplifier level of LIAN_GU_JIA_SU, and
				// amplifier 0 adds nothing extra. Example: amplifier 2 gives 0.2 + 1.0 = 1.2 per
				// call, so 100 is reached in about 84 calls instead of about 500.
				_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 0.2
						+ (0.5 * (entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU) ? _livEnt20.getEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU).getAmplifier() : 0));
				_vars.markSyncDirty();
			}
			// The client side starts the animation locally. The server side broadcasts the same
			// "liangu" animation message, keyed by this entity's id, to every player in its
			// dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "liangu", true);
			}
			if (!world.isClientSide() && (entity instanceof Player))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("liangu", entity.getId(), true));
			// Slowness at amplifier 100 lasts 10 ticks, with the ambient and particle flags off.
			// Because it is this short, it holds only while calls keep renewing it.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 10, 100, false, false));
			// Each zhuanshu value from 1 to 9 emits two bursts of 5 particles at (x, y, z), and
			// only on a ServerLevel. Any other value emits none.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			// Values 6 to 9 reuse the particle pairs of 1 to 4, and 6 and 7 send their pair in
			// swapped order.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 6) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 7) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 8) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 9) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 5, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
			}
			// Completion needs progress of at least 100, and slot 1's item must be in two item
			// tags. One tag is named by the "zzz" string in slot 0's custom data, the other by the
			// "gc" string in slot 1's own custom data. Names are lowercased with Locale.ENGLISH,
			// so the result does not depend on the default locale; ResourceLocation.parse rejects
			// uppercase paths. Without a player in a MenuAccessor menu, every slot read falls back
			// to ItemStack.EMPTY.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 100
					&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact1 ? _mact1.getSlots().get(1).getItem() : ItemStack.EMPTY))).is(ItemTags.create(ResourceLocation
							.parse(((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact2 ? _mact2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("zzz").toLowerCase(Locale.ENGLISH))))
					&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact1 ? _mact1.getSlots().get(1).getItem() : ItemStack.EMPTY)))
							.is(ItemTags
									.create(ResourceLocation.parse(((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact2 ? _mact2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("gc").toLowerCase(Locale.ENGLISH))))) {
				// The pass chance is 0.8, plus 0.002 per liupai_liandao, plus 0.01 per
				// LianGuChengGongLv, compared against Math.random() in [0, 1). Example:
				// liupai_liandao 50 and LianGuChengGongLv 5 give 0.95, a 95% pass. Any total of 1
				// or more always passes.
				if (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01 >= Math.random()) {
					// At most one of these four item checks can match slot 0. If none matches,
					// nothing is queued, so progress stays at or above 100, LianGu stays set, and
					// the next call rolls again.
					if ((((entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms10 ? _ms10.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getItem()) == VeldeniaModItems.FANRAN_GU.get()) {
						// The work is deferred one tick, and slot contents and variables are read
						// inside the task, so they reflect the state when it runs. Until then,
						// LianGu and progress are unchanged and still meet the check above.
						VeldeniaMod.queueServerWork(1, () -> {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// NiLian_sl is written before NiLian3Procedure.execute, so the
								// value is already stored in the attachment when that call runs.
								_vars.NiLian_sl = 1;
								_vars.markSyncDirty();
							}
							NiLian3Procedure.execute(entity);
							// The slot 1 item is kept only if it has veldenia:lian_gu_shi_bao_liu
							// at any level; otherwise it is cleared. getOrThrow throws if that
							// enchantment is not registered.
							if ((((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms
									? _ms.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == false) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Setting the slot to EMPTY and then calling broadcastChanges
									// pushes the change to the client viewing the menu.
									_menu.getSlots().get(1).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Clearing progress and LianGu ends the cycle. Progress restarts
								// from 0 only after LianGu is set again.
								_vars.LianGuJinDu = 0;
								_vars.LianGu = false;
								_vars.markSyncDirty();
							}
							// The false flag sends this fixed literal to chat rather than the
							// action bar, and only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u9006\u70bc\u6210\u529f"), false);
						});
					}
					// Same sequence as the FANRAN_GU branch above, with NiLian_sl fixed at 2.
					if ((((entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms11 ? _ms11.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getItem()) == VeldeniaModItems.LANGZI_GU.get()) {
						VeldeniaMod.queueServerWork(1, () -> {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.NiLian_sl = 2;
								_vars.markSyncDirty();
							}
							NiLian3Procedure.execute(entity);
							if ((((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms
									? _ms.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == false) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.LianGuJinDu = 0;
								_vars.LianGu = false;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u9006\u70bc\u6210\u529f"), false);
						});
					}
					// Slot 0 holding MOCE_GU gives a random NiLian_sl instead of a fixed one.
					if ((((entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms12 ? _ms12.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getItem()) == VeldeniaModItems.MOCE_GU.get()) {
						VeldeniaMod.queueServerWork(1, () -> {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Mth.nextInt is inclusive at both ends, so NiLian_sl is 2 or 3.
								// It is drawn from a fresh RandomSource rather than the level's.
								_vars.NiLian_sl = Mth.nextInt(RandomSource.create(), 2, 3);
								_vars.markSyncDirty();
							}
							NiLian3Procedure.execute(entity);
							if ((((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms
									? _ms.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == false) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.LianGuJinDu = 0;
								_vars.LianGu = false;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u9006\u70bc\u6210\u529f"), false);
						});
					}
					// Same sequence again, with NiLian_sl fixed at 3.
					if ((((entity instanceof Player _plrCldItem4 && _plrCldItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms13 ? _ms13.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getItem()) == VeldeniaModItems.NILIAN_GU.get()) {
						VeldeniaMod.queueServerWork(1, () -> {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.NiLian_sl = 3;
								_vars.markSyncDirty();
							}
							NiLian3Procedure.execute(entity);
							if ((((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms
									? _ms.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == false) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.LianGuJinDu = 0;
								_vars.LianGu = false;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u9006\u70bc\u6210\u529f"), false);
						});
					}
				} else {
					// A failed roll is queued whatever slot 0 holds, unlike the pass branch, and
					// it never calls NiLian3Procedure.
					VeldeniaMod.queueServerWork(1, () -> {
						// Slot 1 is kept or cleared here under the same enchantment rule as on a
						// pass.
						if ((((entity instanceof Player _plrCldItem3 && _plrCldItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms9 ? _ms9.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == false) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.LianGuJinDu = 0;
							// hunpo drops by 2 to the power zhuanshu. Example: zhuanshu 3 costs 8,
							// and zhuanshu 0 costs 1.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo - Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu);
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
						// Damage is generic and equals 3 to the power zhuanshu. Example: zhuanshu
						// 3 deals 27, and zhuanshu 5 deals 243. zhuanshu is read after the
						// variable update above, which leaves it unchanged.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) Math.pow(3, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
						// Shows a different fixed literal from the pass branches, again only from
						// the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9006\u70bc\u5931\u8d25"), false);
					});
				}
			}
		}
	}
}
