/*
 * Drives one timed crafting run kept in the player's PLAYER_VARIABLES attachment, moved forward by
 * repeated calls to execute while LianGu is true. Each call raises the lg_ke counter, and every
 * 30th call turns that into one point of LianGuJinDu, but only for a run whose GuFang is 246.
 * Between 50 and 70 progress, full stacks in slots 5 and 6 of the open MenuAccessor menu are
 * checked and consumed. At 70 a run still lacking them fails, and at 100 a random roll decides
 * between success and failure. The player's score in the 中途加材料 objective is the shared flag
 * telling later stages that materials went in, and slots 10–17 hold the stacks set aside at that
 * stage until the run ends.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: all progress lives in the player's attachment data and the
 * scoreboard, so every call works on the same run.
 */
public class ChongZhiGuGuFang3Procedure {

	/**
	 * Returns at once for a null entity or while LianGu is false. Each read fetches the attachment
	 * afresh, and each write ends with markSyncDirty so the changed fields are flagged for
	 * syncing. The world argument supplies the damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks with ambient and particles off, so it stays on only while
			// calls keep coming. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0; _vars.markSyncDirty(); }
			// lg_ke rises on every call while LianGu is true, whatever GuFang holds, but it is
			// reset and turned into progress only inside this branch.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 246.0) {
				// progress advances by one every 30 calls
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20.0 >= 1.5) {
					{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.lg_ke = 0.0; _vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0; _vars.markSyncDirty(); }
				}
				// The state is cleared before the outcome is decided, so the material check and
				// the 70-progress check further down read LianGuJinDu 0 in this same call and do
				// nothing. A full run takes 100 × 30 = 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100.0) {
					{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.LianGuJinDu = 0.0; _vars.GuFang = 0.0; _vars.LianGu = false; _vars.markSyncDirty(); }
					// Only a run whose materials went in reaches the roll. When the score is not 1
					// here, the run simply ends with no product and no penalty.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// Success chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 30 and 5 give 0.7 + 0.03 +
						// 0.05 = 0.78. Once the sum reaches 1, the roll always passes, because
						// Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CHONG_ZHI_GU.get()).copy();
								// The count is forced to one. The product is placed only when a
								// MenuAccessor menu is open; with any other menu, no product is
								// given.
								_setstack.setCount(1);
								if (_creator.getSlots().get(9).getItem().isEmpty())
									_creator.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat (overlay false) and is sent only on the
							// server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3.0; _vars.markSyncDirty(); }
							{ Entity _ent = entity; Scoreboard _sc = _ent.level().getScoreboard(); Objective _so = _sc.getObjective(("中途加材料")); if (_so == null) _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null); _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0); }
							// Before this point the success path has added 3 to liupai_liandao,
							// which raises later chances by 0.003, and set the flag score back to
							// 0 so the next run must add materials again. The stacks kept in slots
							// 10–17 are now cleared without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
								_creator.getSlots().get(10).set(ItemStack.EMPTY);
								_creator.getSlots().get(11).set(ItemStack.EMPTY);
								_creator.getSlots().get(12).set(ItemStack.EMPTY);
								_creator.getSlots().get(13).set(ItemStack.EMPTY);
								_creator.getSlots().get(14).set(ItemStack.EMPTY);
								_creator.getSlots().get(15).set(ItemStack.EMPTY);
								_creator.getSlots().get(16).set(ItemStack.EMPTY);
								_creator.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each kept slot is read and handed to the player before slots
								// 10–17 are cleared below. Reversing that order would hand out
								// empty stacks.
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(10)).getItem() : ItemStack.EMPTY).copy();
								// setCount copies the slot's own count onto the copy, so the whole
								// stack is returned.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(11)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(12)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(13)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(14)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(15)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(16)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(17)).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight hand-backs above have read their
							// slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
								_creator.getSlots().get(10).set(ItemStack.EMPTY);
								_creator.getSlots().get(11).set(ItemStack.EMPTY);
								_creator.getSlots().get(12).set(ItemStack.EMPTY);
								_creator.getSlots().get(13).set(ItemStack.EMPTY);
								_creator.getSlots().get(14).set(ItemStack.EMPTY);
								_creator.getSlots().get(15).set(ItemStack.EMPTY);
								_creator.getSlots().get(16).set(ItemStack.EMPTY);
								_creator.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu × 10 of the generic type; zhuanshu 2 deals 20.
							// hunpo is then set, not reduced, to zuida_hunpo minus the same
							// amount. A player at 50 of 100 hunpo with zhuanshu 2 therefore ends
							// at 80.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0; _vars.markSyncDirty(); }
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{ Entity _ent = entity; Scoreboard _sc = _ent.level().getScoreboard(); Objective _so = _sc.getObjective(("中途加材料")); if (_so == null) _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null); _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0); }
						}
					}
				}
				// Materials are taken once per run: after a match the score is 1, and this block
				// is skipped on later calls. Both stacks must be exactly 64 of the named item. A
				// count of 63, or a different item in either slot, leaves the flag unset.
				if ((getEntityScore("中途加材料", entity)) != 1) {
					// materials have to be added mid-process, between progress 50 and 70
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) >= 50.0 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) <= 70.0
							&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 5) == 64
							&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Items.SPIDER_EYE
							&& getAmountInGUISlot(entity, 6) == 64) {
						{ Entity _ent = entity; Scoreboard _sc = _ent.level().getScoreboard(); Objective _so = _sc.getObjective(("中途加材料")); if (_so == null) _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null); _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1); }
						// enchanted items in slots 3-7 are kept in slots 13-17
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(3)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(3)).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							// The copy keeps the item's enchantments, and its count is taken from
							// the slot so the whole stack moves. set replaces whatever slot 13
							// held.
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_creator.getSlots().get(13).set(_setstack);
							_creator.getSlots().get(3).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(4)).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							// Slot n is copied into slot n + 10. Slots 3, 4 and 7 are emptied
							// here, so an enchanted item in them ends up only in its kept slot.
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_creator.getSlots().get(14).set(_setstack);
							_creator.getSlots().get(4).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Slot 5 must already hold GUCAIYUANSHI to get here, so this only applies
						// when that stack carries one of the two enchantments. Slot 5 is not
						// emptied here because the block at the end clears slots 5 and 6.
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(5)).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_creator.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(6)).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							// Slot 6 is handled the same way as slot 5: it is copied to slot 16
							// and left for the clearing below.
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_creator.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Each check looks up veldenia:ben_ming_gu, and
						// veldenia:lian_gu_shi_bao_liu only if the first gives level 0, in the
						// world's enchantment registry. getOrThrow throws if the key is absent. A
						// level of 0 means the stack lacks that enchantment.
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(7)).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ba) ? (_ba.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_creator.getSlots().get(17).set(_setstack);
							_creator.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// The material slots are emptied only after the enchantment checks have
						// read them, so an enchanted material survives in slot 15 or 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _creator) {
							_creator.getSlots().get(5).set(ItemStack.EMPTY);
							_creator.getSlots().get(6).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the material check above, so materials added at progress exactly
				// 70 still count within this same call. Without them, the run fails at 70, with
				// the same damage and hunpo penalty as a failed roll. The stacks kept in slots
				// 10–17 go back to the player.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70.0) {
					// Only a run still without the flag fails here. With score 1, progress carries
					// on toward 100.
					if ((getEntityScore("中途加材料", entity)) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0; _vars.markSyncDirty(); }
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
						// This loop copies each stack as it stands, gives it to the player and
						// clears the slot at once. Empty slots pass their empty copies along.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{ Entity _ent = entity; Scoreboard _sc = _ent.level().getScoreboard(); Objective _so = _sc.getObjective(("中途加材料")); if (_so == null) _so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null); _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0); }
						{ VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES); _vars.LianGuJinDu = 0.0; _vars.GuFang = 0.0; _vars.LianGu = false; _vars.markSyncDirty(); }
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0, which execute treats like an unset flag. If the objective exists but the
	 * entity has no entry, getOrCreatePlayerScore creates one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu, or for a null stack. sltid must be a valid
	 * index into getSlots(); get is called without a range check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			var stack = _mn.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
