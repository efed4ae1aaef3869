/*
 * Runs one step of a timed refinement stored in the entity's PLAYER_VARIABLES attachment, and
 * resolves it against the slots of the player's open menu. Each call reapplies an effect and
 * raises the counter lg_ke. When GuFang equals 167, every 30 counts add one point to LianGuJinDu.
 * A scoreboard objective named by the escaped string acts as a flag. Between 50 and 70 progress,
 * exact stacks in slots 3-7 set the flag to 1 and are removed. At 70 without the flag the run
 * fails; at 100 with it, a random roll picks success or failure, and both then reset progress,
 * GuFang, LianGu and the flag.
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
 * Stateless holder: all run state lives in the entity's attachment, its scoreboard score and the
 * open menu's slots, so every call rereads them instead of caching anything between calls.
 */
public class JingtieguwanchengProcedure {
	/**
	 * Returns at once for a null entity. Nothing happens unless LianGu is true. The later blocks
	 * run in a fixed order within one call (completion at 100, material check, failure at 70), and
	 * that order decides which one wins when their conditions meet.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks with amplifier 0 and no ambient flag or particles. It
			// stays active only while calls keep reapplying it, and it lapses soon after LianGu is
			// cleared.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu holds, even when GuFang is not 167. It is
				// reset only by the 30-count check below.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang equal to 167 drives progress here. The 100 completion and the 70 failure
			// both set GuFang to 0, which stops this branch on later calls.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 167) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke before adding progress restarts the count. For example,
						// lg_ke goes 29 to 30, 30/20 = 1.5 passes, lg_ke becomes 0 and LianGuJinDu
						// rises by exactly 1.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress grows by whole steps of 1, so the exact comparisons with 100
						// and 70 below are reached rather than skipped.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Completion clears progress, GuFang and LianGu before the flag is checked. A run
				// that reaches 100 without the flag set to 1 therefore just ends, with no item,
				// message or penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The flag is 1 only if the material check below succeeded during this run.
					// getEntityScore yields 0 when the objective does not exist yet.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8.
						// Once the sum reaches 1 the roll always succeeds, because Math.random()
						// is below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of exactly one product item. Without a player
								// whose container menu is a MenuAccessor, no item is produced, but
								// the message, reward and flag reset below still apply.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy();
								_setstack.setCount(1);
								// Only an empty slot 9 is overwritten, so an item already in that
								// slot is never replaced or lost.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents of the
								// server-side menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the logical server, so a client-side
							// call shows nothing.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises later
								// success chances by 0.003 through the formula above.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The flag goes back to 0, so the next run must supply the
								// materials again. If the objective is missing, it is created
								// first as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success the stacks kept in slots 10-17 are cleared without
								// being returned, so they count as consumed.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Copies the stack in slot 10, or an empty stack when no
								// MenuAccessor menu is open. The count is then set from the same
								// slot, and the copy goes to the player. Slots 11-17 below repeat
								// this with their own index.
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing slots 10-17 only after all eight copies were handed out
							// keeps each slot from being both returned and kept.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu times 10 as generic damage. For example, zhuanshu
							// 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not from its current value. With
								// zuida_hunpo 100 and zhuanshu 2 it becomes 80, whatever hunpo was
								// before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clearing the flag after a failure works like the reset after a
								// success, so the next run starts from a score of 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the materials in slots 3-7 must be added, otherwise the refinement fails at 70
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// The bounds include both ends, so progress 50 through 70 is accepted. Because
					// the enclosing check needs the flag to differ from 1, the materials are taken
					// at most once per run. Each slot must hold exactly the stated count: 51 of
					// the material in slot 3 fails the check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((new Object() {
								// Local helper that returns the stack in a menu slot, or an empty
								// stack when the entity is not a player with a MenuAccessor menu.
								// It is redefined inline at each use below.
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
										return _mi.getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50
									&& (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
												return _mi.getSlots().get(sltid).getItem();
											}
											return ItemStack.EMPTY;
										}
									}.getItemStack(4)).getItem() == Blocks.IRON_BLOCK.asItem()
									&& getAmountInGUISlot(entity, 4) == 10
									&& (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
												return _mi.getSlots().get(sltid).getItem();
											}
											return ItemStack.EMPTY;
										}
									}.getItemStack(5)).getItem() == Blocks.IRON_BLOCK.asItem()
									&& getAmountInGUISlot(entity, 5) == 10
									&& (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
												return _mi.getSlots().get(sltid).getItem();
											}
											return ItemStack.EMPTY;
										}
									}.getItemStack(6)).getItem() == Blocks.IRON_BLOCK.asItem()
									&& getAmountInGUISlot(entity, 6) == 10
									&& (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
												return _mi.getSlots().get(sltid).getItem();
											}
											return ItemStack.EMPTY;
										}
									}.getItemStack(7)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 50))) {
						{
							// The flag is set to 1 before the stacks are moved. This also cancels
							// the 70 failure later in the same call, when progress is exactly 70
							// as the materials arrive.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted materials are kept aside in slots 13-17 instead of being consumed
						if ((new Object() {
							// lookupOrThrow and getOrThrow throw when the enchantment registry or
							// either named enchantment is not present, so both must be registered
							// for this check to run.
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									return _mi.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(3)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
											return _mi.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(3)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// A stack with either enchantment is copied from slot 3 into slot 13,
							// keeping its count. Slots 4-7 map the same way to slots 14-17, an
							// offset of 10. Any earlier stack in the target slot is overwritten.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									return _mi.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(4)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
											return _mi.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(4)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// Same handling for slot 4 into slot 14. The test and the copy both
							// read the slot before slots 3-7 are emptied below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									return _mi.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(5)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
											return _mi.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(5)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									return _mi.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(6)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
											return _mi.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(6)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									return _mi.getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(7)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
											return _mi.getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(7)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
										? _mi0.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied whether or not their stacks were
						// copied. Unenchanted stacks are therefore consumed, while copies in 13-17
						// survive until the run ends.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This check comes after the material check, so a player who fills the slots on
				// the very call that progress reaches 70 still passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// A flag other than 1 at exactly 70 ends the run. Progress is then reset to 0,
					// so this branch cannot fire again for the same run.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
						// The penalty is the same as for a random failure at 100. The stacks
						// kept in slots 10-17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							// Matches the hunpo formula of the random failure: zuida_hunpo minus
							// zhuanshu times 10.
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Each slot from 10 to 17 in turn is copied, given to the player and
							// emptied. This has the same effect as the eight separate blocks in
							// the random failure, with the slot cleared right after its copy.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Sets the flag to 0 before progress, GuFang and LianGu are cleared,
							// so all four are reset together and a new run starts clean.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							double _setval = 0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = 0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							boolean _setval = false;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective by its scoreboard name. It returns 0 when
	 * the objective does not exist. When the objective exists but the entity has no entry yet,
	 * getOrCreatePlayerScore creates one as a side effect.
	 */
	private static int getEntityScore(String score, Entity _entityBeingTested) {
		Scoreboard _sc = _entityBeingTested.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityBeingTested.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in a menu slot by index. It returns 0 when the entity is not a
	 * player or its open menu is not a MenuAccessor. An index outside the menu's slot list throws
	 * from the list lookup.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _setstack = (_menu.getSlots().get(sltid)).getItem();
			// The null guard turns a missing stack into a count of 0. An empty stack reports its
			// own count.
			return _setstack != null ? _setstack.getCount() : 0;
		}
		return 0;
	}
}
