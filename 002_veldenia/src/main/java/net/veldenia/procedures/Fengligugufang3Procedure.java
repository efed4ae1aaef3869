/*
 * Advances a per-player refinement run held in the PLAYER_VARIABLES attachment each time execute
 * is called, and settles it against the slots of the player's open menu. While LianGu is set, each
 * call renews a short mob effect and counts lg_ke; with GuFang at 405, every 30 counts raise
 * LianGuJinDu by one. Between progress 50 and 70 the run needs an exact set of materials in slots
 * 3-7, which is recorded as score 1 on the "中途加材料" scoreboard objective. Reaching 70 without that
 * score fails the run, and reaching 100 with it rolls for success, which puts the product in slot
 * 9. Slots 10-17 hold enchanted materials kept back from slots 3-7. Between calls, state lives
 * only in the attachment fields and that score, so each ending path resets both.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * All members are static, so all progress lives in the entity's attachment and in the scoreboard,
 * never in this class.
 */
public class Fengligugufang3Procedure {
	/**
	 * world supplies the damage type and enchantment registries. entity is expected to be a player
	 * with a MenuAccessor menu open; for any other entity, slot reads fall back to an empty stack
	 * or a count of 0, so the material check can never pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true; both endings, at progress 70 and at 100, set
		// it back to false, which stops the run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and particles turned off, so
			// it stays on only while calls keep renewing it; it is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke counts on every call while LianGu is set, even when GuFang is not 405, and
			// then nothing in this method resets it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Progress and both endings depend on GuFang being exactly 405; with any other value
			// the call only renews the effect and counts lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 405) {
				// lg_ke / 20.0 >= 1.5 holds once lg_ke reaches 30: at 29 it is 1.45 and at 30 it
				// is exactly 1.5. Each progress point therefore takes 30 calls, and a full run to
				// 100 takes 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The run fields are reset before the score is checked, so reaching 100 ends the
				// run whatever the score. In this method, progress only gets beyond 70 when the
				// score is 1, because the check at 70 below fails and resets the run otherwise.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (getEntityScore("中途加材料", entity) == 1) {
						// For example, liupai_liandao 100 and LianGuChengGongLv 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. Once the two bonuses add up to 0.3 or more, success is
						// certain, since Math.random stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								// Each success makes exactly one product item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FENGLIGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_slotMenu.getSlots().get(9).getItem().isEmpty())
									_slotMenu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// so the open screen shows them.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							// Each success adds 3 to liupai_liandao, which raises the chance of
							// later runs by 0.003.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Sets the score back to 0 so the next run must add materials
								// again; if the objective is missing, it is first created as a
								// dummy objective shown as an integer.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept materials in slots 10-17 are cleared without
							// being handed back, so the product uses them up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_slotMenu.getSlots().get(10).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(11).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(12).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(13).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(14).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(15).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(16).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied, given the slot's current count and
								// handed over, and the slots are emptied only afterwards, because
								// clearing them first would leave nothing to copy.
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10-17 are emptied only after all eight copies above have been
							// given, so no material is both returned and kept.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_slotMenu.getSlots().get(10).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(11).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(12).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(13).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(14).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(15).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(16).set(ItemStack.EMPTY);
								_slotMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure deals generic damage equal to zhuanshu * 10; for example,
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value: with zuida_hunpo 100 and zhuanshu 2, it becomes 80 whatever
							// it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								// The same score reset as on success, done on both outcomes so
								// that a score of 1 from this run cannot carry into the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials must be added mid-refinement, between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64 && (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot
										? _getSlot.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
								&& getAmountInGUISlot(entity, 4) == 10 && (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1 && (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1 && (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 64
										? 1
										: 0) == 1) {
					{
						// This block needs a score other than 1, progress from 50 to 70 inclusive,
						// and exact counts: 64 GUCAIYUANSHI in both slots 3 and 7, 10 LIU_SHEN_CAO
						// in slot 4, and one QING_FENG_LUN_GU each in slots 5 and 6, so 63 or 65
						// of an item fails the match. Setting the score to 1 stops this block from
						// running again and lets progress pass 70. The block comes before the
						// check at 70, so materials placed at exactly 70 still save the run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Materials carrying a preserving enchantment are moved to slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Slot 3 maps to slot 13, and each later input slot n maps to n + 10. The
						// target slot is overwritten, not merged, so whatever it held is replaced.
						// The enchantment lookups above throw if either key is missing from the
						// registry.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
							ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1 ? _slotMenu1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_slotMenu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule as slot 3: slot 4 is kept in slot 14 when it carries either
					// enchantment at any level above 0.
					if ((((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
							ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1 ? _slotMenu1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_slotMenu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 is kept in slot 15 under the same enchantment test.
					if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
							ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1 ? _slotMenu1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_slotMenu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 is kept in slot 16 under the same enchantment test.
					if ((((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
							ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1 ? _slotMenu1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_slotMenu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 is kept in slot 17 under the same enchantment test.
					if ((((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _getSlot ? _getSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
							ItemStack _setstack = (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu1 ? _slotMenu1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_slotMenu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3-7 are emptied after every copy above has been made, so the input
					// slots are always consumed, and only enchanted stacks survive as copies in
					// slots 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
						_slotMenu.getSlots().get(3).set(ItemStack.EMPTY);
						_slotMenu.getSlots().get(4).set(ItemStack.EMPTY);
						_slotMenu.getSlots().get(5).set(ItemStack.EMPTY);
						_slotMenu.getSlots().get(6).set(ItemStack.EMPTY);
						_slotMenu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the material check in the same call. Reaching 70 with the
				// matching materials in place passes, while reaching 70 without them ends the run
				// here with the same penalty as a failed roll.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Each copy already carries the slot's count, so the loop gives it to the
					// player and empties the slot one slot at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Runs from 10 to 17 inclusive, which covers all eight kept slots.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the score back to 0 so that the next run starts with no materials
						// recorded.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// The run fields are reset last, after the damage and the returns, so GuFang 0
					// and LianGu false stop any further progress until something starts a new run.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist yet, which the caller treats like a score of 0,
	 * meaning no materials added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// Reading through getOrCreatePlayerScore creates an entry for the entity's scoreboard name
		// if it has none.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid, or 0 when the entity is not a player or its open menu
	 * is not a MenuAccessor. An empty slot gives the empty stack's count, so the exact-count
	 * checks in execute fail for it.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
