/*
 * Advances a per-player crafting run that lives in the player variables attachment, and settles it
 * at the end. While LianGu is set and GuFang is 303, each call adds to lg_ke, turns every
 * threshold crossing into one LianGuJinDu step, and at 100 rolls a chance that either puts the
 * product into menu slot 9 or refunds, damages and resets. Two mid-run windows, at progress 20–40
 * and 50–70, each require an exact layout in menu slots 0–7. Meeting a window consumes those slots
 * and sets one of two scoreboard objectives to 1; missing it by progress 40 or 70 aborts the run.
 * Slots 10–17 hold enchanted items kept back from the first window, handed back on failure and
 * cleared on success. Every menu access goes through VeldeniaModMenus.MenuAccessor, and each step
 * re-reads the variables after earlier writes.
 */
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
 * Holds only static members and no fields; all state lives in the player attachment, the
 * scoreboard and the player's open menu.
 */
public class HuachunniguwanchengProcedure {
	/**
	 * Reads the attachment again at each step instead of caching it, so later checks see earlier
	 * writes in the same call. For example, the end at progress 100 sets LianGuJinDu to 0 before
	 * the window and abort checks further down run, so none of them fire in that call. Menu work
	 * is skipped when the entity is not a player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is true. Each ending path below (progress 100, the abort at
		// 40 and the abort at 70) sets it back to false, and after that later calls do nothing.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks with ambient and particles off, so it runs out within 10
			// ticks once calls stop. It is added on the server side only; the variable updates
			// that follow are not side-checked.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is raised on every call while LianGu is true, even when GuFang is not 303.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 303 is handled; with any other value the call just applies the effect
			// and raises lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 303) {
				// One progress step per threshold crossing, after which lg_ke restarts at 0. If
				// lg_ke is a double, the step comes at 30 (30 / 20 = 1.5). If it is an integer
				// type, the division truncates, so 30 / 20 gives 1 and the step comes at 40 (40 /
				// 20 = 2). A full run of 100 steps therefore takes 3000 or 4000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by exactly one per step, so it equals 100 in only one call. The
				// reset comes first, so the run ends whatever the scores hold.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run ends before the roll. If either mid-run score is not 1, this
						// reset is all that happens: no product, no refund, no damage and no
						// message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both windows must have been met. getEntityScore gives 0 for a missing
					// objective, so a player who never met a window fails this test.
					if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
						// Chance = 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv × 0.01,
						// compared with Math.random() in [0, 1). Example: liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. A total of 1 or more
						// always passes.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv)
								* 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is written unless the
								// open menu is a MenuAccessor.
								ItemStack _setstack3 = new ItemStack(VeldeniaModItems.HUACHUNNIGU.get()).copy();
								_setstack3.setCount(1);
								if (_moa.getSlots().get(9).getItem().isEmpty())
									_moa.getSlots().get(9).set(_setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
								// Sends the changed slot contents to the client. Each block below
								// that edits slots ends with the same call.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each pass through this branch adds 8, which raises the next
								// roll's chance by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both scores go back to 0, so the next run must meet both windows
								// again. A missing objective is first created as a dummy integer
								// objective, so the write never targets a null objective.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10–17 hold the items set aside in the first window; on this
							// branch they are cleared without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								_moa.getSlots().get(10).set(ItemStack.EMPTY);
								_moa.getSlots().get(11).set(ItemStack.EMPTY);
								_moa.getSlots().get(12).set(ItemStack.EMPTY);
								_moa.getSlots().get(13).set(ItemStack.EMPTY);
								_moa.getSlots().get(14).set(ItemStack.EMPTY);
								_moa.getSlots().get(15).set(ItemStack.EMPTY);
								_moa.getSlots().get(16).set(ItemStack.EMPTY);
								_moa.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// The roll failed, so each of slots 10–17 is given to the player as a
							// copy sized to that slot's count. When the open menu is not a
							// MenuAccessor, the copy starts from ItemStack.EMPTY and its count is
							// set to 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack0 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(10).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack0.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack0);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack1 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack1.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack1);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack2 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack2.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack2);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack3 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack3.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack4 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack4.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack4);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack5 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack5.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack5);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack6 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack6.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack6);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack7 = (((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi)
										? _mi.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack7.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack7);
							}
							// Clears slots 10–17 only after every copy has been handed out;
							// clearing them first would leave nothing to copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
								_moa.getSlots().get(10).set(ItemStack.EMPTY);
								_moa.getSlots().get(11).set(ItemStack.EMPTY);
								_moa.getSlots().get(12).set(ItemStack.EMPTY);
								_moa.getSlots().get(13).set(ItemStack.EMPTY);
								_moa.getSlots().get(14).set(ItemStack.EMPTY);
								_moa.getSlots().get(15).set(ItemStack.EMPTY);
								_moa.getSlots().get(16).set(ItemStack.EMPTY);
								_moa.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu × 10; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo − zhuanshu ×
								// 10 whatever it held before. For example, zuida_hunpo 100 and
								// zhuanshu 3 give 70.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Scores reset as on the success branch, so a new run starts with
								// neither window met.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First window, checked on every call while progress is 20 to 40 and this score is
				// not yet 1. Slots 0–2 must be empty, and slots 3–7 must each hold exactly one
				// item: two SHI_QIAO_GU, two BAI_YU_GU and one PAN_SHI_GU in that order. A count
				// of 2 in any of those slots fails. This check runs before the abort at 40 in the
				// same call, so meeting it at progress 40 sets the score in time to skip the
				// abort.
				if ((getEntityScore("中途加材料1", entity)) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& ((((entity instanceof Player _plrSlotEqAll && _plrSlotEqAll.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
								&& (((entity instanceof Player _plrSlotEqAll1 && _plrSlotEqAll1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1) ? _mi1.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plrSlotEqAll2 && _plrSlotEqAll2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plrSlotEqAll3 && _plrSlotEqAll3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3) ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHI_QIAO_GU.get() && getAmountInGUISlot(entity, 3) == 1)
								&& (((entity instanceof Player _plrSlotEqAll4 && _plrSlotEqAll4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4) ? _mi4.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHI_QIAO_GU.get() && getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plrSlotEqAll5 && _plrSlotEqAll5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5) ? _mi5.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAI_YU_GU.get() && getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plrSlotEqAll6 && _plrSlotEqAll6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6) ? _mi6.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAI_YU_GU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _plrSlotEqAll7 && _plrSlotEqAll7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7) ? _mi7.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.PAN_SHI_GU.get() && getAmountInGUISlot(entity, 7) == 1)
										? 1
										: 0) == 1) {
					{
						// Setting the score to 1 stops this block from running again for the rest
						// of the run.
						final String _objName = "中途加材料1";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Each of slots 3–7 whose item has either named enchantment at any level is
					// copied into the slot 10 higher (3→13 through 7→17), overwriting that slot.
					// This lets it outlast the clearing of slots 0–7 below; items with neither
					// enchantment are used up. getOrThrow fails if either enchantment key is
					// missing from the registry.
					if ((((entity instanceof Player _plrSlotEqAll8 && _plrSlotEqAll8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi8) ? _mi8.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrSlotEqAll9 && _plrSlotEqAll9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi9) ? _mi9.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
							ItemStack _setstack84 = (((entity instanceof Player _plrSlotEqAll10 && _plrSlotEqAll10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi83)
									? _mi83.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack84.setCount(getAmountInGUISlot(entity, 3));
							// The count comes from getAmountInGUISlot and is 1 here, because the
							// window test earlier in this call required exactly one.
							_moa.getSlots().get(13).set(_setstack84);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEqAll10 && _plrSlotEqAll10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi10) ? _mi10.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrSlotEqAll11 && _plrSlotEqAll11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi11) ? _mi11.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
							ItemStack _setstack91 = (((entity instanceof Player _plrSlotEqAll12 && _plrSlotEqAll12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi90)
									? _mi90.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack91.setCount(getAmountInGUISlot(entity, 4));
							_moa.getSlots().get(14).set(_setstack91);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEqAll12 && _plrSlotEqAll12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi12) ? _mi12.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrSlotEqAll13 && _plrSlotEqAll13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi13) ? _mi13.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
							ItemStack _setstack98 = (((entity instanceof Player _plrSlotEqAll14 && _plrSlotEqAll14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi97)
									? _mi97.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack98.setCount(getAmountInGUISlot(entity, 5));
							_moa.getSlots().get(15).set(_setstack98);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEqAll14 && _plrSlotEqAll14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi14) ? _mi14.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrSlotEqAll15 && _plrSlotEqAll15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi15) ? _mi15.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
							ItemStack _setstack105 = (((entity instanceof Player _plrSlotEqAll16 && _plrSlotEqAll16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi104)
									? _mi104.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack105.setCount(getAmountInGUISlot(entity, 6));
							_moa.getSlots().get(16).set(_setstack105);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEqAll16 && _plrSlotEqAll16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi16) ? _mi16.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrSlotEqAll17 && _plrSlotEqAll17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi17) ? _mi17.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
							ItemStack _setstack112 = (((entity instanceof Player _plrSlotEqAll18 && _plrSlotEqAll18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi111)
									? _mi111.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).copy();
							_setstack112.setCount(getAmountInGUISlot(entity, 7));
							_moa.getSlots().get(17).set(_setstack112);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes slots 0–7. It runs after the copies above, so enchanted items have
					// already been saved to slots 13–17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						_moa.getSlots().get(0).set(ItemStack.EMPTY);
						_moa.getSlots().get(1).set(ItemStack.EMPTY);
						_moa.getSlots().get(2).set(ItemStack.EMPTY);
						_moa.getSlots().get(3).set(ItemStack.EMPTY);
						_moa.getSlots().get(4).set(ItemStack.EMPTY);
						_moa.getSlots().get(5).set(ItemStack.EMPTY);
						_moa.getSlots().get(6).set(ItemStack.EMPTY);
						_moa.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second window, progress 50 to 70. Slots 0–2 must each hold exactly 64
				// GUCAIYUANSHI and slots 3–7 must be empty; 63 in any of the first three slots
				// fails. Like the first window, it is checked before its abort at 70 in the same
				// call.
				if ((getEntityScore("中途加材料2", entity)) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plrSlotEqAll8 && _plrSlotEqAll8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi8) ? _mi8.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
								&& (((entity instanceof Player _plrSlotEqAll9 && _plrSlotEqAll9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi9) ? _mi9.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _plrSlotEqAll10 && _plrSlotEqAll10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi10) ? _mi10.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _plrSlotEqAll11 && _plrSlotEqAll11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi11) ? _mi11.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plrSlotEqAll12 && _plrSlotEqAll12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi12) ? _mi12.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plrSlotEqAll13 && _plrSlotEqAll13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi13) ? _mi13.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plrSlotEqAll14 && _plrSlotEqAll14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi14) ? _mi14.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plrSlotEqAll15 && _plrSlotEqAll15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi15) ? _mi15.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
										? 1
										: 0) == 1) {
					{
						// Marks the second window as met, so this block does not repeat and the
						// abort at 70 is skipped.
						final String _objName = "中途加材料2";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clears all eight input slots, consuming the 3 × 64 = 192 items; nothing is
					// kept back in this window.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa) {
						_moa.getSlots().get(0).set(ItemStack.EMPTY);
						_moa.getSlots().get(1).set(ItemStack.EMPTY);
						_moa.getSlots().get(2).set(ItemStack.EMPTY);
						_moa.getSlots().get(3).set(ItemStack.EMPTY);
						_moa.getSlots().get(4).set(ItemStack.EMPTY);
						_moa.getSlots().get(5).set(ItemStack.EMPTY);
						_moa.getSlots().get(6).set(ItemStack.EMPTY);
						_moa.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Abort when progress reaches 40 without the first window met. Progress rises by
				// one per step, so this fires only in the call where it equals 40, and only if the
				// window check above did not set the score in that same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && (getEntityScore("中途加材料1", entity)) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Hands back a full copy of each stack in slots 10–17 and empties that slot in
					// the same pass.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu and GuFang ends the run, so later calls do nothing until
						// LianGu is set again. lg_ke is not reset here and keeps its value.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same abort for the second window at progress 70. An abort at 40 sets LianGu
				// to false and progress to 0, so a run that aborted at 40 never gets here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && (getEntityScore("中途加材料2", entity)) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Returns the entity's score in the named objective by scoreboard name, or 0 when the
	 * objective does not exist. getOrCreatePlayerScore adds an entry for the name when none
	 * exists, so a read can also create an entry.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in one slot of the player's open menu. It gives 0 when the
	 * entity is not a player or the menu is not a MenuAccessor; an empty stack also counts as 0.
	 */
	private static int getAmountInGUISlot(Entity player, int sltid) {
		if (player instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			if (_stack != null) {
				return _stack.getCount();
			}
		}
		return 0;
	}
}
