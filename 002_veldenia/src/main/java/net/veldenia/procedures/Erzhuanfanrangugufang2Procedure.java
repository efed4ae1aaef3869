/*
 * Checks the player's open menu for one fixed set of inputs. When they match, it consumes them and
 * resets some per-player state. execute reads slots 0-8 through the MenuAccessor slot list and
 * takes counts from getAmountInGUISlot. It acts only when every slot test passes and the LianGu
 * player variable is false. On success it first copies enchanted inputs into slots 10-17, then
 * empties slots 0-7, zeroes one scoreboard score, rewrites three player variables and applies the
 * LGKE effect. Each slot write is followed by broadcastChanges, which sends the changed slots to
 * the menu's listeners.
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

/**
 * Completes the recipe of a VeldeniaModMenus.MenuAccessor menu when its input slots match one
 * exact layout. The menu must expose at least slots 0-17, because indices up to 17 are read and
 * written without a size check.
 */
public class Erzhuanfanrangugufang2Procedure {
	/**
	 * Runs the whole check-and-consume step for one entity. Nothing happens unless the entity is a
	 * Player whose containerMenu is a MenuAccessor, because otherwise every slot read yields
	 * ItemStack.EMPTY and the slot 8 item test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would throw at getData below, so it returns before any read.
		if (entity == null)
			return;
		// Each slot test adds two 0-or-1 flags and requires the sum 2, so item and count must both
		// match. For example, two FULIAN_GU in slot 0 give 1 + 0 = 1, and the whole condition is
		// false. Slots 0 and 2 need exactly one FULIAN_GU, slot 1 needs exactly one SHENGLIAN_GU,
		// and slots 3-7 must be air with count 0. Slot 8 is tested only by item, so any count
		// passes. The && chain stops at the first failure, so no later slot is read.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck2 ? _menuCldCheck2.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ERZHUANFANRANGUGUFANG.get()
				&& (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck4 ? _menuCldCheck4.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU.get() ? 1 : 0)
						+ (getAmountInGUISlot(entity, 0) == 1 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck10 ? _menuCldCheck10.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENGLIAN_GU.get() ? 1 : 0)
						+ (getAmountInGUISlot(entity, 1) == 1 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck16 ? _menuCldCheck16.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU.get() ? 1 : 0)
						+ (getAmountInGUISlot(entity, 2) == 1 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck22 ? _menuCldCheck22.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						? 1
						: 0) + (getAmountInGUISlot(entity, 3) == 0 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck28 ? _menuCldCheck28.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						? 1
						: 0) + (getAmountInGUISlot(entity, 4) == 0 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck34 ? _menuCldCheck34.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						? 1
						: 0) + (getAmountInGUISlot(entity, 5) == 0 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck40 ? _menuCldCheck40.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						? 1
						: 0) + (getAmountInGUISlot(entity, 6) == 0 ? 1 : 0)) == 2
				&& (((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck46 ? _menuCldCheck46.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						? 1
						: 0) + (getAmountInGUISlot(entity, 7) == 0 ? 1 : 0)) == 2) {
			// Bound or protected gu in slots 0-7 are copied to the matching result slots 10-17
			if (((((entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck52 ? _menuCldCheck52.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck61 ? _menuCldCheck61.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr80) {
				// The menu type is matched again only to bind _mi80 for the writes. The gate above
				// already proved it for this player.
				if (_plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi80) {
					// A copy is taken so that clearing slot 0 later does not empty the result.
					// Enchantments and other stack data come along with the copy.
					ItemStack _setstack88 = _mi80.getSlots().get(0).getItem().copy();
					// The count is read back from slot 0 itself, so the gate above makes it 1.
					_setstack88.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in result slot 10 is handed to the player's inventory
					// before being overwritten. This lets a repeated run keep the earlier result
					// instead of replacing it silently.
					_plr80.getInventory().placeItemBackInInventory(_mi80.getSlots().get(10).getItem().copy());
					// Writing through the Slot changes the menu's server-side contents. Nothing
					// reaches the client until the broadcast on the next line.
					_mi80.getSlots().get(10).set(_setstack88);
					// The broadcast follows each single write, so the client sees slot 10 change
					// even if a later step throws.
					_plr80.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0, applied to slot 1 with result slot 11. A nonzero level of
			// either ben_ming_gu or lian_gu_shi_bao_liu is enough. getOrThrow throws if either key
			// is absent from the enchantment registry, which would abort the procedure before any
			// clearing.
			if (((((entity instanceof Player _plrCldCheck93 && _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck93 ? _menuCldCheck93.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck102 && _plrCldCheck102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck102 ? _menuCldCheck102.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr121) {
				// Binds the menu for the slot 1 to slot 11 copy.
				if (_plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi121) {
					// Copy of slot 1 (the SHENGLIAN_GU), so it survives the later clearing of slot
					// 1.
					ItemStack _setstack129 = _mi121.getSlots().get(1).getItem().copy();
					// The count comes from slot 1, which the gate fixed at 1.
					_setstack129.setCount(getAmountInGUISlot(entity, 1));
					// The previous content of slot 11 goes to the inventory first, as for slot 10.
					_plr121.getInventory().placeItemBackInInventory(_mi121.getSlots().get(11).getItem().copy());
					_mi121.getSlots().get(11).set(_setstack129);
					// Sends the slot 11 change.
					_plr121.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to result slot 12 under the same two-enchantment rule. The offset is
			// always +10.
			if (((((entity instanceof Player _plrCldCheck134 && _plrCldCheck134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck134 ? _menuCldCheck134.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck143 && _plrCldCheck143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck143 ? _menuCldCheck143.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr162) {
				// Binds the menu for the slot 2 to slot 12 copy.
				if (_plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi162) {
					// Copies the second FULIAN_GU, including its enchantments.
					ItemStack _setstack170 = _mi162.getSlots().get(2).getItem().copy();
					_setstack170.setCount(getAmountInGUISlot(entity, 2));
					// Returns the old slot 12 content to the player before replacing it.
					_plr162.getInventory().placeItemBackInInventory(_mi162.getSlots().get(12).getItem().copy());
					_mi162.getSlots().get(12).set(_setstack170);
					_plr162.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to result slot 13 by the same +10 offset and enchantment test.
			if (((((entity instanceof Player _plrCldCheck175 && _plrCldCheck175.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck175 ? _menuCldCheck175.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck184 && _plrCldCheck184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck184 ? _menuCldCheck184.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr203) {
				if (_plr203.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi203) {
					// The copy and count both come from slot 3.
					ItemStack _setstack211 = _mi203.getSlots().get(3).getItem().copy();
					_setstack211.setCount(getAmountInGUISlot(entity, 3));
					// The old slot 13 content goes to the inventory first.
					_plr203.getInventory().placeItemBackInInventory(_mi203.getSlots().get(13).getItem().copy());
					_mi203.getSlots().get(13).set(_setstack211);
					_plr203.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to result slot 14.
			if (((((entity instanceof Player _plrCldCheck216 && _plrCldCheck216.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck216 ? _menuCldCheck216.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck225 && _plrCldCheck225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck225 ? _menuCldCheck225.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr244) {
				if (_plr244.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi244) {
					ItemStack _setstack252 = _mi244.getSlots().get(4).getItem().copy();
					// The count is read through the helper, like the other slots.
					_setstack252.setCount(getAmountInGUISlot(entity, 4));
					// The old slot 14 content is returned before the overwrite.
					_plr244.getInventory().placeItemBackInInventory(_mi244.getSlots().get(14).getItem().copy());
					_mi244.getSlots().get(14).set(_setstack252);
					_plr244.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to result slot 15.
			if (((((entity instanceof Player _plrCldCheck257 && _plrCldCheck257.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck257 ? _menuCldCheck257.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck266 && _plrCldCheck266.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck266 ? _menuCldCheck266.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr285) {
				if (_plr285.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi285) {
					ItemStack _setstack293 = _mi285.getSlots().get(5).getItem().copy();
					_setstack293.setCount(getAmountInGUISlot(entity, 5));
					// The old slot 15 content is returned before the overwrite.
					_plr285.getInventory().placeItemBackInInventory(_mi285.getSlots().get(15).getItem().copy());
					_mi285.getSlots().get(15).set(_setstack293);
					_plr285.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to result slot 16.
			if (((((entity instanceof Player _plrCldCheck298 && _plrCldCheck298.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck298 ? _menuCldCheck298.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck307 && _plrCldCheck307.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck307 ? _menuCldCheck307.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr326) {
				if (_plr326.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi326) {
					ItemStack _setstack334 = _mi326.getSlots().get(6).getItem().copy();
					_setstack334.setCount(getAmountInGUISlot(entity, 6));
					// The old slot 16 content is returned before the overwrite.
					_plr326.getInventory().placeItemBackInInventory(_mi326.getSlots().get(16).getItem().copy());
					_mi326.getSlots().get(16).set(_setstack334);
					_plr326.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to result slot 17. This is the highest index the procedure reads, so the
			// menu needs at least 18 slots.
			if (((((entity instanceof Player _plrCldCheck339 && _plrCldCheck339.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck339 ? _menuCldCheck339.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1)
					|| (((entity instanceof Player _plrCldCheck348 && _plrCldCheck348.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck348 ? _menuCldCheck348.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1))
					&& entity instanceof Player _plr367) {
				if (_plr367.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi367) {
					ItemStack _setstack375 = _mi367.getSlots().get(7).getItem().copy();
					_setstack375.setCount(getAmountInGUISlot(entity, 7));
					// The old slot 17 content is returned before the overwrite.
					_plr367.getInventory().placeItemBackInInventory(_mi367.getSlots().get(17).getItem().copy());
					_mi367.getSlots().get(17).set(_setstack375);
					_plr367.containerMenu.broadcastChanges();
				}
			}
			// The clearing must come after every copy above. Otherwise the copies would read
			// already emptied slots and write empty stacks to the result slots. Only slots 0-7 are
			// emptied here, and slot 8 is not touched by this procedure.
			if (entity instanceof Player _plr600 && _plr600.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi600) {
				// Slots 0 and 1 are emptied under one broadcast. Each of the later slots gets its
				// own block and broadcast.
				_mi600.getSlots().get(0).set(ItemStack.EMPTY);
				_mi600.getSlots().get(1).set(ItemStack.EMPTY);
				_plr600.containerMenu.broadcastChanges();
			}
			// Empties slot 2, the second FULIAN_GU input.
			if (entity instanceof Player _plr609 && _plr609.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi609) {
				_mi609.getSlots().get(2).set(ItemStack.EMPTY);
				_plr609.containerMenu.broadcastChanges();
			}
			// Slots 3-7 are cleared as well, even though the gate required them to be empty
			// already.
			if (entity instanceof Player _plr618 && _plr618.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi618) {
				_mi618.getSlots().get(3).set(ItemStack.EMPTY);
				_plr618.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr627 && _plr627.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi627) {
				_mi627.getSlots().get(4).set(ItemStack.EMPTY);
				_plr627.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr636 && _plr636.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi636) {
				_mi636.getSlots().get(5).set(ItemStack.EMPTY);
				_plr636.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr645 && _plr645.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi645) {
				_mi645.getSlots().get(6).set(ItemStack.EMPTY);
				_plr645.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plr654 && _plr654.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi654) {
				_mi654.getSlots().get(7).set(ItemStack.EMPTY);
				_plr654.containerMenu.broadcastChanges();
			}
			{
				// The score is reset on the scoreboard of the entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The score is keyed by the entity's scoreboard name through forNameOnly, so any
				// holder with that name shares it.
				ScoreHolder _sco = ScoreHolder.forNameOnly(_ent.getScoreboardName());
				// Looks up the objective by its fixed name. The same string is used as the display
				// name if the objective has to be created.
				Objective _obj = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// A missing objective is created as a DUMMY objective rendered as an integer, so
				// the set(0) below always has a target instead of a null objective.
				if (_obj == null)
					_obj = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry when absent, so the result is 0 whether or
				// not the player had a score before.
				_sc.getOrCreatePlayerScore(_sco, _obj).set(0);
			}
			{
				// All three variables live on the same attachment object fetched once, so the
				// writes below act on one instance.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// markSyncDirty follows each write. The object is the same each time, so the
				// repeated calls flag the same attachment for syncing.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
				// GuFang gets the fixed value 583, while LianGuJinDu and lg_ke go back to 0.
				_vars.GuFang = 583;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. Its arguments are a duration of 2
			// ticks, amplifier 1, ambient false and visible false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when there
	 * is no such menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			// get(sltid) throws for an index beyond the menu's slot list.
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			// An empty slot usually holds ItemStack.EMPTY, whose count is 0. The gate's "== 0"
			// tests for slots 3-7 rely on that.
			if (stack != null)
				return stack.getCount();
		}
		// A non-player entity, or any other menu type, also yields 0.
		return 0;
	}
}
