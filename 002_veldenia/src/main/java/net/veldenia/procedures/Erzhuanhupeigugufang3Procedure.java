package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields; all session state between calls lives in the PLAYER_VARIABLES attachment and the
 * "中途加材料" scoreboard objective.
 */
public class Erzhuanhupeigugufang3Procedure {
	/**
	 * Runs one session step. world serves only for registry lookups (enchantments and the damage
	 * type). Slot reads and writes act only when entity is a Player whose containerMenu implements
	 * MenuAccessor; otherwise the slot reads give ItemStack.EMPTY or a count of 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Scratch stack shared by the give and move steps below; each use assigns it before
		// reading it.
		ItemStack stack = ItemStack.EMPTY;
		if (entity == null)
			return;
		// Nothing happens unless a session is active; each path below that ends a session clears
		// LianGu, so later calls stop at this check.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with neither the ambient nor the visible
			// flag. It is reapplied on each call, so it runs out within 10 ticks once calls stop
			// or LianGu is cleared. It is added only when the level is not client-side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up before the recipe check, so for any GuFang other than 582 it keeps
				// growing and is never reset in this method.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe id 582 is handled; every step past the effect and the counter sits
			// inside this branch.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 582) {
				// Rolls the counter into progress: once lg_ke / 20 reaches 1.5, lg_ke restarts at
				// 0 and LianGuJinDu gains 1. Progress therefore advances once per fixed run of
				// calls, not on every call. Whether the division truncates depends on the declared
				// type of lg_ke.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by exactly 1 per step, so this equality fires once, when progress
				// lands on 100. It can only get this far if the score was 1 at 70, because the 70
				// check further down ends the session otherwise.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The session state is reset before the outcome is decided, so LianGu is
						// false afterwards whatever the score holds. If the score is not 1 here,
						// the session ends with no product and no message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8, plus 0.002 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point, compared against a uniform draw in [0,1).
						// Example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05
						// = 0.95, a 95% chance. Any total of 1 or more always succeeds.
						if ((0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) > Math.random()) {
							// If the item in slot 0 carries the ben_ming_gu enchantment at any
							// level, it is removed from the menu as part of the successful craft.
							// The registry lookups throw when that enchantment key is not
							// registered.
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								stack = new ItemStack(VeldeniaModItems.HUPEI_GU.get()).copy();
								stack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(stack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, stack);
								// broadcastChanges sends the slot edits to the client; every block
								// of slot edits in this method ends with it.
								_plr.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// next success chance.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Creates the dummy objective on first use, then sets this
								// player's score back to 0, so the next session has to pass the
								// material check again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success consumes the held materials: slots 10–17 are emptied and
							// nothing is returned, including any enchanted inputs copied there
							// earlier.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						} else {
							// give the added materials in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is read from the same slot, so the player gets back
								// the whole stack that sat there.
								stack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							// The slots are cleared only after all eight copies have been handed
							// out, because each copy above reads its own slot.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							// Failure penalty: generic damage of zhuanshu × 10; for example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo minus
								// zhuanshu × 10 whatever it held before. For example, zuida_hunpo
								// 100 and zhuanshu 3 set it to 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score is reset on this path too, so both outcomes of the
								// roll leave it at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Runs after the completion block. If that block fired, progress is now 0 and the
				// range check below cannot pass in the same call. Once the score is 1, the
				// materials are not checked again.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Materials are accepted only while progress is between 50 and 70 inclusive.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: 5, 5, 50, and slots 6 and 7 empty (air with
						// count 0). A slot holding 6 of the right item does not qualify.
						if ((((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI.get()
								&& getAmountInGUISlot(entity, 3) == 5)
								&& ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO.get()
										&& getAmountInGUISlot(entity, 4) == 5)
								&& ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 5) == 50)
								&& ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
							{
								// A score of 1 marks the materials as added; the session needs it
								// to pass 70, and the completion roll requires it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Each of slots 2–7 is kept when its item has the ben_ming_gu or
							// lian_gu_shi_bao_liu enchantment: a copy goes into the slot ten
							// higher (2→12, 3→13 … 7→17). Slots 6 and 7 have just been checked to
							// be air, so their copies come into play only if those slots could
							// hold enchanted air.
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(stack);
									// Slot 2 is cleared here only when it was kept. The clear
									// below covers only slots 3–7, so an item in slot 2 without
									// either enchantment stays in place.
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 3));
									// Slot 13 receives the copy from slot 3; the original is
									// removed by the clear that follows.
									_menu.getSlots().get(13).set(stack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(stack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(stack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(stack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| ((entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									stack = (entity instanceof Player _plrSlotItem&&_plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									stack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(stack);
									_plr.containerMenu.broadcastChanges();
								}
							}
							// Slots 3–7 are consumed here whether or not their items are
							// enchanted; enchanted ones survive only as the copies made above.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Failure when progress reaches 70 without the score. The material check runs
				// earlier in the same call, so materials that match on this exact step still
				// prevent it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage, then hunpo set to
					// zuida_hunpo − zhuanshu × 10.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns everything held in slots 10–17, one slot at a time. Each stack is
					// copied before its slot is emptied, so the stack given to the player is not
					// the object the slot held.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score goes back to 0, so a later session starts without the
						// materials counted.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session the same way completion does; with LianGu false, the
						// next call stops at the first check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns this entity's score for the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry for the entity when it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Objective scoreboardObjective = entity.level().getScoreboard().getObjective(score);
		if (scoreboardObjective != null)
			return entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		else
			return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu, or 0 when the entity is
	 * not a Player or its open container is not a MenuAccessor. It feeds the exact-count recipe
	 * check and sets the size of stacks copied or returned between slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null slot stack counts as 0, the same as the non-player case.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
